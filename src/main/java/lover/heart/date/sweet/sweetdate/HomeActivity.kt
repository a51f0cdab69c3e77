package lover.heart.date.sweet.sweetdate

import lover.heart.date.sweet.sweetdate.home.HomePageActivity

/** The home screen under the name the guide pages start (one class serves both names). */
class HomeActivity : HomePageActivity()
