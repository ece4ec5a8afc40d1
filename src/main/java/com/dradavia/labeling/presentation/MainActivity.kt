/*
 * Inflates ActivityMainBinding through the viewBinding delegate and supplies it as the binding
 * property that HiltBaseActivity declares.
 */
package com.dradavia.labeling.presentation

import app.base.HiltBaseActivity
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dradavia.labeling.databinding.ActivityMainBinding

class MainActivity : HiltBaseActivity() {

    override val binding by viewBinding<ActivityMainBinding>(CreateMethod.INFLATE)

    companion object
}
