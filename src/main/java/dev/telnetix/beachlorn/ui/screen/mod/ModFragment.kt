/*
 * Shows one mod's details and runs its install flow through a presenter that calls back into the
 * ModView methods here. onViewCreated wires both buttons, observes download state kept in the
 * current back stack entry's saved state, and renders AppState.currentMod. The description HTML is
 * split into two parts: img tags are stripped before text rendering, while every src value from
 * the raw HTML feeds the picture slider. Progress updates hide the action button, and the
 * show*Button methods bring the button back with a new label.
 */
package dev.telnetix.beachlorn.ui.screen.mod

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.loading.AppController
import app.loading.AppState
import app.model.ModInfo
import app.modscreen.DownloadObserver
import app.modscreen.ModClickListener
import app.modscreen.ModPresenter
import app.modscreen.ModSliderAdapter
import app.modscreen.ModView
import com.google.android.material.snackbar.Snackbar
import io.craftium.pink.house.R
import io.craftium.pink.house.databinding.ModBinding
import java.util.LinkedHashSet
import java.util.regex.Matcher
import java.util.regex.Pattern

class ModFragment : Fragment(), ModView {

    companion object {
        const val NO_ID = 0
    }

    internal val presenter = ModPresenter(this)
    /**
     * Assigned only in onCreateView, so any method here that runs before view creation throws on
     * access.
     */
    lateinit var binding: ModBinding

    override fun onCreateView(

        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View? {

        binding = ModBinding.inflate(inflater)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.buttonBack.setOnClickListener(ModClickListener(this, 1))
        binding.buttonModInstall.setOnClickListener(ModClickListener(this, 0))

        // The safe calls skip observing when there is no back stack entry or saved state, and the
        // observer is bound to the view lifecycle.
        navController()
            .currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<DownloadState?>("DOWNLOAD_TAG")
            ?.observe(viewLifecycleOwner, DownloadObserver(this))

        presenter.view.showModInfo(AppState.currentMod)

    }

    override fun appContext() = requireContext()

    override fun navController() = NavHostFragment.findNavController(this)

    override fun updateProgress(progress: Int) {

        // getString throws IllegalStateException once the fragment is detached from its context,
        // so a late progress update lands in the catch instead of crashing.
        try {

            binding.progressBarMod.progress = progress
            binding.textViewProgressStatus.text = String.format(getString(R.string.percent), progress)
            binding.progressBarMod.visibility = View.VISIBLE
            binding.textViewProgressStatus.visibility = View.VISIBLE
            binding.buttonModInstall.visibility = View.INVISIBLE

        } catch (error: IllegalStateException) {

            onDestroy()

        }

    }

    override fun showModInfo(modInfo: ModInfo) {

        binding.textViewModTitle.text = modInfo.title

        val modHtml = modInfo.html

        // Remove <img> tags from the description text
        val pattern = Pattern.compile("<img(.+?)src=\"(.+?)\"(.+?)(onload=\"(.+?)\")?([^\"]+?)>")
        val matcher: Matcher = pattern.matcher(modHtml)

        var modHtmlText = modHtml

        while (matcher.find()) {

            modHtmlText = matcher.replaceAll("")

        }

        // The flags overload exists from API 24, and older releases fall back to the
        // single-argument form.
        val modHtmlSpan: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            Html.fromHtml(modHtmlText, Html.FROM_HTML_MODE_COMPACT)

        } else {

            Html.fromHtml(modHtmlText)

        }

        binding.textViewModDescription.text = modHtmlSpan

        // A LinkedHashSet drops repeated sources while keeping the order they appear in the HTML.
        val pictures: MutableSet<String> = LinkedHashSet()

        // Reads modInfo.html rather than modHtmlText, because the img tags have already been
        // stripped from the latter.
        val pictureSources =
            Pattern.compile("src\\s*=\\s*['\"]([^'\"]+)['\"]").matcher(modInfo.html)

        while (pictureSources.find()) {

            // For the match src="a.png" (11 characters), substring(5, 10) yields a.png.
            val picture = pictureSources.group()
            // Drop the leading src=" and the closing quote
            val pictureSource = picture.substring(5, picture.length - 1)
            pictures.add(pictureSource)

        }

        val pictureSlides = ArrayList<String>()
        pictureSlides.addAll(pictures)

        if (pictureSlides.isEmpty()) {

            binding.sliderViewModPictures.visibility = View.GONE

        } else {

            val sliderAdapter = ModSliderAdapter(pictureSlides)
            binding.sliderViewModPictures.setSliderAdapter(sliderAdapter)

        }

        // The button hidden here becomes visible again if showButtonOnly runs later.
        if (modInfo.images.isEmpty()) {

            binding.buttonModInstall.visibility = View.GONE

        }

    }

    override fun showInstallButton() {

        binding.buttonModInstall.text = getString(R.string.install)
        showButtonOnly()

    }

    override fun showMessage(message: String) {

        Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT).show()

    }

    override fun onDestroy() {

        presenter.cancelDownloads()
        // Clearing the shared download state keeps a later screen from resuming this fragment's
        // progress.
        AppController.DOWNLOAD_STATE.value = null
        super.onDestroy()

    }

    override fun showCheckButton() {

        binding.buttonModInstall.text = getString(R.string.check)
        showButtonOnly()

    }

    override fun showLaunchButton() {

        binding.buttonModInstall.text = getString(R.string.launch)
        // The tint stays on the background drawable, because showInstallButton and showCheckButton
        // change only the text.
        binding.buttonModInstall.background.setTint(
            ContextCompat.getColor(
                requireContext(), R.color.button_action_highlighted
            )
        )

        showButtonOnly()

    }

    /**
     * The three show*Button methods share this to undo the progress layout set by updateProgress.
     */
    fun showButtonOnly() {

        binding.progressBarMod.visibility = View.INVISIBLE
        binding.textViewProgressStatus.visibility = View.INVISIBLE
        binding.buttonModInstall.visibility = View.VISIBLE

    }

}
