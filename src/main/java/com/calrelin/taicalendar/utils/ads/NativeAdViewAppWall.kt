/*
 * Builds a RelativeLayout that inflates native_ad_content into itself and fills the title,
 * description, icon and call-to-action views from the given NativeAd. The icon loads
 * asynchronously through Coil, so the constructor returns before the image is shown.
 */
package com.calrelin.taicalendar.utils.ads

import android.content.Context
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import coil.Coil
import coil.request.ImageRequest
import com.appodeal.ads.NativeAd
import com.calrelin.taicalendar.R

class NativeAdViewAppWall(context: Context, private val nativeAd: NativeAd) : RelativeLayout(context) {

    init {
        initLayout(context)
        // This runs after initLayout because findViewById only finds the children once they have
        // been inflated into this view.
        bindAdData()
    }

    private fun bindAdData() {
        val adTitleTextView = findViewById<TextView>(R.id.ad_title)
        val adDescriptionTextView = findViewById<TextView>(R.id.ad_description)
        val adIconImageView = findViewById<ImageView>(R.id.ad_icon)
        val adCallToActionButton = findViewById<Button>(R.id.ad_call_to_action)
        with(adTitleTextView) {
            text = nativeAd.title
        }

        with(adDescriptionTextView) {
            text = nativeAd.description
        }

        // also runs the block on the icon asset, which the request passes to Coil as its data
        // source; enqueue loads it in the background and sets it on the ImageView when done.
        nativeAd.mediaAssets.icon.also { adIcon ->
            val imageLoader = Coil.imageLoader(adIconImageView.context)
            val request = ImageRequest.Builder(adIconImageView.context)
                .data(adIcon)
                .target(adIconImageView)
                .build()
            imageLoader.enqueue(request)
        }
        with(adCallToActionButton) {
            text = nativeAd.callToAction
        }
        with(this) {
            setOnClickListener{

            }
        }
    }

    private fun initLayout(context: Context) {
        // attachToRoot set to true makes this view the parent, so the ids resolve through
        // this.findViewById.
        LayoutInflater.from(context).inflate(R.layout.native_ad_content, this, true)
    }
}
