/*
 * Runs a three-page onboarding pager with dot indicators and a native ad slot, then hands off to
 * MainActivity. setupViews builds the pager, fills the adapter, tries to show the cached native ad
 * and registers itself as the shared AdManager listener. The page callback keeps currentPage in
 * step with the pager, and the skip button reads it to advance or leave. AdManager callbacks
 * re-run the ad visibility logic, and onDestroy clears the listener only while it still points at
 * this activity.
 */
package com.tools.control.center.simplecontrol.ui.component.on_boarding

import adapter.OnBoardingAdapter
import zb.AdFlags
import zb.AdListener
import zb.AdManager
import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.MarginPageTransformer
import base.BaseActivity
import com.tools.control.center.simplecontrol.R
import com.tools.control.center.simplecontrol.ui.component.main.MainActivity
import com.vungle.warren.utility.AdCallback
import app.onboarding.OnboardingBinding
import extensions.click
import extensions.gone
import extensions.show
import model.OnBoardingItem
import adloader.NativeAdLoader
import app.pager.ZoomPageTransformer

class OnBoardingActivity : BaseActivity<OnboardingBinding>(), AdListener {
    private var adapter: OnBoardingAdapter? = null
    /**
     * Mirrors the pager's selected position through onPageSelected, and setupSkipButton reads it
     * instead of viewPager.currentItem.
     */
    private var currentPage = DEFAULT_PAGE
    override fun getLayoutId() = R.layout.activity_onboarding

    /**
     * Stops the same native ad being rendered twice when loadAds runs again from onResumeAds.
     */
    private var adsShown: Boolean = false

    override fun setupViews() {
        mBinding.skipText.text = getString(R.string.next)
        adapter = OnBoardingAdapter()
        mBinding.viewPager.adapter = adapter
        // Turning off clipping and keeping three pages laid out lets neighbouring pages stay
        // visible at the edges, where the transformers scale them.
        mBinding.viewPager.clipToPadding = false
        mBinding.viewPager.clipChildren = false
        mBinding.viewPager.offscreenPageLimit = 3
        // The first child of ViewPager2 is its inner RecyclerView, which is where the overscroll
        // effect is drawn.
        mBinding.viewPager.getChildAt(0).apply {
            overScrollMode = View.OVER_SCROLL_ALWAYS
        }
        mBinding.viewPager.setPageTransformer(CompositePageTransformer().apply {
            // Converts 16dp to pixels, so a density of 2.75 gives a 44px margin.
            addTransformer(MarginPageTransformer((16 * resources.displayMetrics.density).toInt()))
            addTransformer(ZoomPageTransformer())
        })
        mBinding.viewPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                @SuppressLint("InvalidAnalyticsName", "UseCompatLoadingForDrawables")
                override fun onPageSelected(position: Int) {
                    // Positions 0 and 1 fall through to deselect dot3 below. Position 2 returns
                    // early because it has already selected dot3, and any other position changes
                    // nothing.
                    when (position) {
                        0 -> {
                            currentPage = 0
                            mBinding.skipText.text = getString(R.string.next)
                            mBinding.dot1.setImageResource(R.drawable.ic_view_select)
                            mBinding.dot2.setImageResource(R.drawable.ic_view_un_select)
                        }

                        1 -> {
                            currentPage = 1
                            mBinding.skipText.text = getString(R.string.next)
                            mBinding.dot1.setImageResource(R.drawable.ic_view_un_select)
                            mBinding.dot2.setImageResource(R.drawable.ic_view_select)
                        }

                        2 -> {
                            currentPage = 2
                            mBinding.skipText.text = getString(R.string.get_started)
                            mBinding.dot1.setImageResource(R.drawable.ic_view_un_select)
                            mBinding.dot2.setImageResource(R.drawable.ic_view_un_select)
                            mBinding.dot3.setImageResource(R.drawable.ic_view_select)
                            return
                        }

                        else -> return
                    }
                    mBinding.dot3.setImageResource(R.drawable.ic_view_un_select)
                }
            })

        val onBoardingList = listOf(
            OnBoardingItem(R.drawable.ic_guide_1, R.string.title_on_boarding_1, -1),
            OnBoardingItem(R.drawable.ic_guide_2, R.string.title_on_boarding_2, -1),
            OnBoardingItem(R.drawable.ic_guide_3, R.string.title_on_boarding_3, -1)
        )
        // The whole list is replaced once at setup, so a full notifyDataSetChanged is used.
        adapter?.let {
            it.list.clear()
            it.list.addAll(onBoardingList)
            it.notifyDataSetChanged()
        }
        loadAds()
        // Ads that become available later reach this screen through this listener rather than
        // through the loadAds call above.
        AdManager.adListener = this
    }

    // Shows the native ad once, only when online and the onboarding native ad is enabled
    private fun loadAds() {
        if (AdCallback.isNetworkConnected(this@OnBoardingActivity) && AdFlags.isNativeOnBoardingEnabled()) {
            if (!adsShown) {
                // With no cached ad the placeholder hides and adsShown stays false, so a later
                // onResumeAds can still show an ad.
                AdManager.nativeAd?.let {
                    mBinding.shimmerNative.show()
                    adsShown = true
                    NativeAdLoader.getInstance().showNativeAd(
                        this,
                        it,
                        mBinding.container,
                        mBinding.shimmerNative.shimmerFrame
                    )
                } ?: run {
                    mBinding.shimmerNative.gone()
                }
            }
        } else {
            mBinding.shimmerNative.gone()
        }
    }

    /**
     * Only toggles the shimmer placeholder; the ad itself is rendered by loadAds.
     */
    override fun updateAdVisibility() {
        if (AdManager.nativeAd != null) {
            mBinding.shimmerNative.show()
        } else {
            mBinding.shimmerNative.gone()
        }
    }

    override fun setupSkipButton() {
        // skipText moves to the next page, and from the last page ("Get started") to MainActivity;
        // getStartText goes straight to MainActivity, on any page.
        mBinding.skipText.setOnClickListener {
            // On page 1 a tap moves to page 2; on page 2 it navigates away. The page change fires
            // onPageSelected, which updates currentPage.
            if (currentPage < 2) mBinding.viewPager.currentItem = currentPage + 1 else navigateToMainActivity()
        }
        mBinding.getStartText.click {
            navigateToMainActivity()
        }
    }

    private fun navigateToMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("key_tracking_screen_from", "OnBoardingActivity")
        startActivity(intent)
        // Finishing removes onboarding from the back stack, so Back from MainActivity does not
        // return here.
        finish()
    }

    companion object {
        private const val DEFAULT_PAGE = 0
    }

    override fun onResumeAds() {
        // Safe to call repeatedly, because adsShown blocks a second render once an ad is shown.
        loadAds()
    }

    override fun onDestroy() {
        // The identity check leaves the listener alone if another screen has registered itself
        // since.
        if (AdManager.adListener === this) AdManager.adListener = null
        super.onDestroy()
    }
}
