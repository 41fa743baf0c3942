/*
 * Supplies the body view of a SpiderDialog that shows a band string, optional gradient colors for
 * it, a time string, an icon and a copy button that puts the band on the clipboard. Values go into
 * the nested builder, build() copies them into a new instance, and getView reads them when it
 * inflates the layout, so they must be set before build is called.
 */
package com.zentezo.hy.common.ui.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.rx.util.ClipboardHelper
import app.ui.FontManager
import com.zentezo.hy.basic.ui.widget.IconFontTextView
import com.zentezo.spider.dialog.common.bean.SpiderDialogExtData
import com.zentezo.spider.dialog.common.contract.iContent.SpiderDialogIContent
import com.zentezo.spider.dialog.common.contract.iFooter.SpiderDialogIFooter
import com.zentezo.spider.dialog.common.contract.iTitle.SpiderDialogITitle
import com.zentezo.spider.dialog.common.ui.dialog.SpiderDialog
import com.zentezo.spider.toast.manager.toastShort
import com.dorvinia.cylavik.commonbusiness.R

class PrettyBandDialogContent : SpiderDialogIContent {

	/**
	 * Both displayed and copied by onCopyClick; it stays empty when the builder's setBand is not
	 * called.
	 */
	private var band: String = ""
	/**
	 * When null, setGradientColors is skipped and the gradient text view keeps the colors it
	 * already has.
	 */
	private var gradientColors: ArrayList<Int>? = null
	private var bandTime: String = ""
	/**
	 * -1 is only the field default; build() overwrites it with the builder's iconRes.
	 */
	private var iconRes: Int = -1


	override fun getDialog(dialog: SpiderDialog) {
		super<SpiderDialogIContent>.getDialog(dialog)
	}

	override fun getDialogFooter(footer: SpiderDialogIFooter?) {
		super<SpiderDialogIContent>.getDialogFooter(footer)
	}

	override fun getDialogTitle(title: SpiderDialogITitle?) {
		super<SpiderDialogIContent>.getDialogTitle(title)
	}

	override fun getExtData(): SpiderDialogExtData {
		return super.getExtData()
	}

	private fun onCopyClick(v:View) {

		// The success toast appears only when copyText returns true; a failed copy shows nothing.
		if (ClipboardHelper.copyText(band)) {
			toastShort(R.string.clip_success)
		}

	}

	/**
	 * attachToRoot is false, so the dialog decides where the root goes; each call builds a fresh
	 * view tree from the fields as they are at that moment.
	 */
	override fun getView(ctx: Context, parent: ViewGroup): View {
		val root = LayoutInflater.from(ctx).inflate(R.layout.common_dialog_pretty_band_content, parent, false)

		FontManager.applyTypefaceByKey(root.findViewById<TextView>(R.id.tv_pretty_title), "key_font_sans_bold_3")

		root.findViewById<GradientTextView>(R.id.tvPrettyBand).apply {
			text = band

			gradientColors?.let {
				setGradientColors(it)
			}
		}

		root.findViewById<TextView>(R.id.tv_band_time).text = bandTime

		root.findViewById<ImageView>(R.id.img_pretty).setImageResource(iconRes)

		root.findViewById<IconFontTextView>(R.id.ic_copy).setOnClickListener {
			onCopyClick(it)
		}

		return root
	}
	class PrettyBandDialogContentBuilder {
		/**
		 * Copies the builder's current values, so setter calls made after build do not reach
		 * instances already built.
		 */
		fun build(): PrettyBandDialogContent = PrettyBandDialogContent().also {
			it.band = band
			it.gradientColors = gradientColors
			it.bandTime = bandTime
			it.iconRes = iconRes
		}

		/**
		 * Defaults to the common pretty-band drawable, so build() passes a real resource id unless
		 * the caller assigns another.
		 */
		var iconRes = R.drawable.common_icon_pretty_band

		fun setBand(band: String) {
			this.band = band
		}
		fun setBandTime(bandTime: String) {
			this.bandTime = bandTime
		}

		private var gradientColors: ArrayList<Int>? = null

		private var band = ""

		private var bandTime = ""
	}
}
