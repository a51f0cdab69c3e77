package com.example.config.adapter

/** The same class as NetworkHub.Analytics, under the name its callers in this package's users import. */
typealias Analytics = com.example.config.NetworkHub.Analytics
