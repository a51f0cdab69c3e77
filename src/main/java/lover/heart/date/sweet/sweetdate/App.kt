package lover.heart.date.sweet.sweetdate

import android.app.Application
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import com.example.config.AppContextHolder
import com.example.config.Common
import com.example.config.CommonConfig
import com.example.config.FcmTokenRegistrar
import com.example.config.MainApplication
import com.example.config.ThreadUtils
import com.example.config.config.AlarmJobSchedule
import com.example.config.model.util.GreenDaoManager
import com.google.firebase.FirebaseApp
import lover.heart.date.sweet.sweetdate.utils.NotificationHelper
import java.util.Locale

/**
 * The Application: fills the context holders the code reads, then sets going what runs at launch
 * (database session, remote config and girl list, push channel and token, the keep-alive job).
 */
class App : Application() {

    companion object AppSingleton {
        var application: App? = null

        fun get(): App = application!!

        fun getInstance(): App = application!!
    }

    override fun onCreate() {
        super.onCreate()
        application = this
        MainApplication.setInstance(this)
        AppContextHolder.init(this)
        Common.app = this

        GreenDaoManager.getInstance().getmDaoSession()
        CommonConfig.getInstance().fetchConfig()
        CommonConfig.getInstance().fetchGirlList()
        NotificationHelper.getChannelId(this)
        FirebaseApp.initializeApp(this)
        // FcmTokenRegistrar blocks on the token request, so it runs off the main thread.
        ThreadUtils.runInBackground(FcmTokenRegistrar("all", packageName, Locale.getDefault().country))
        scheduleAlarmJob()
    }

    /** The job reschedules itself on every run; this is its first schedule (same id and window). */
    private fun scheduleAlarmJob() {
        val scheduler = getSystemService(JOB_SCHEDULER_SERVICE) as JobScheduler
        scheduler.schedule(
            JobInfo.Builder(123, ComponentName(this, AlarmJobSchedule::class.java))
                .setMinimumLatency(5000).setOverrideDeadline(10000).build()
        )
    }

    fun isLoggedIn(): Boolean = CommonConfig.getInstance().isLogin()
}
