/*
 * First of the seven tutorial pages; both BaseFragment hooks are empty, so it adds no behavior.
 */
package com.tech.pocketbook.feature.tutorial

import com.tech.pocketbook.base.BaseFragment
import com.tech.pocketbook.databinding.FragmentTutorialItem0Binding

class TutorialItem0Fragment : BaseFragment<FragmentTutorialItem0Binding>() {
    override fun initView() {
    }

    override fun initData() {
    }
}
