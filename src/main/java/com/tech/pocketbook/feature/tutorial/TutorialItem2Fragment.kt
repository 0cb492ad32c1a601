/*
 * Third of the seven tutorial pages; both BaseFragment hooks are empty, so it adds no behavior.
 */
package com.tech.pocketbook.feature.tutorial

import com.tech.pocketbook.base.BaseFragment
import com.tech.pocketbook.databinding.FragmentTutorialItem2Binding

class TutorialItem2Fragment : BaseFragment<FragmentTutorialItem2Binding>() {
    override fun initView() {


    }

    override fun initData() {
    }
}
