/*
 * Wraps one AccompanyElfMainItemMineElfBinding row together with its Context; the binding's root
 * serves as the item view.
 */
package com.zentezo.heiye.accompany.elf.main.ui.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.heiye.accompany.databinding.AccompanyElfMainItemMineElfBinding

class AccompanyElfMainElfItemViewHolder(
    val binding: AccompanyElfMainItemMineElfBinding,
    val context: Context,
) : RecyclerView.ViewHolder(binding.root)
