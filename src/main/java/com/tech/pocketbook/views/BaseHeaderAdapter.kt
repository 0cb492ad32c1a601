package com.tech.pocketbook.views

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * A list of section headers and their rows, told apart by MultiItemEntity.itemType. Subclasses map
 * each item type to its layout in addItemTypes, which runs once on construction.
 */
abstract class BaseHeaderAdapter<T : MultiItemEntity>(data: MutableList<T>?) :
    BaseMultiItemQuickAdapter<T, BaseViewHolder>(data) {

    init {
        // This runs inside the base constructor, before the subclass's own property initializers.
        // addItemTypes must not read subclass fields.
        addItemTypes()
    }

    abstract fun addItemTypes()
}
