package com.example.other.likeme

import com.example.config.model.GirlList

interface LikeMePresenter {
    /** A page of the girls who like the user, as the backend answered it. */
    fun loadGirls(girlList: GirlList)

    fun loadError()
}
