/*
 * Splash screen that runs the app's loading step and then moves on to the catalog. onViewCreated
 * starts AppController.load with two callbacks: one copies progress into the progress bar, and the
 * other navigates to the catalog screen once loading finishes.
 */
package dev.telnetix.beachlorn.ui.screen.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import io.craftium.pink.house.R
import io.craftium.pink.house.databinding.FragmentSplashBinding
import app.loading.AppController

class SplashFragment : Fragment() {

    companion object {
        const val NO_ID = 0
    }

    lateinit var binding: FragmentSplashBinding

    override fun onCreateView(

        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ) = FragmentSplashBinding.inflate(inflater)
        .also { binding = it }
        .root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The progress callback writes to binding, so loading can start only after onCreateView
        // has assigned it.
        AppController.load(

            progress = { binding.progressBarSplash.progress = it },
            finish = {
                findNavController()
                    .navigate(R.id.action_splashFragment_to_catalogFragment)
            }

        )

    }

}
