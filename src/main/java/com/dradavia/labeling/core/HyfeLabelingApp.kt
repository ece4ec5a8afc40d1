package com.dradavia.labeling.core

import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import app.di.HiltApplicationBase

/** The Application: its component injects the worker factory that WorkManager is configured with. */
class HyfeLabelingApp : HiltApplicationBase(), Configuration.Provider {

    lateinit var workerFactory: HiltWorkerFactory

    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder().setWorkerFactory(workerFactory).build()
}
