/*
 * Displays the current token's logo, code and time, each bound to a LiveData on TokenViewModel.
 * The ViewModel's timer runs only while the fragment is started: onStart starts it and onStop
 * stops it. onCreateView always runs before onStart, so tokenViewModel is initialized before
 * startTimer is called.
 */
package com.zaldalia.mod_token.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zaldalia.mod_token.R
import com.zaldalia.mod_token.databinding.FragmentTokenTimeBinding
import com.zaldalia.mod_token.model.TokenViewModel

class TokenTimeFragment : Fragment() {

    private var _binding: FragmentTokenTimeBinding? = null
    private lateinit var tokenViewModel: TokenViewModel
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Scoped to this fragment, so this instance gets its own TokenViewModel, separate from any
        // other fragment's.
        tokenViewModel = ViewModelProvider(this)[TokenViewModel::class.java]

        _binding = FragmentTokenTimeBinding.inflate(inflater, container, false)
        val view = binding.root

        val title = binding.title
        title.tvTitle.text = getString(R.string.token_time)
        title.ibBack.setOnClickListener { activity?.finish() }

        val imageView: ImageView = binding.ivLogo
        // Using viewLifecycleOwner detaches these observers when the view is destroyed, so a
        // recreated view does not pile up old observers that write to a released binding.
        tokenViewModel.logo.observe(viewLifecycleOwner) { logo ->
            imageView.setImageResource(logo)
        }

        val tvCode: TextView = binding.tvCode
        // Loaded from assets on every view creation. Typeface.createFromAsset throws if the file
        // is missing.
        tvCode.typeface = Typeface.createFromAsset(
            context?.assets,
            "font/DS-DIGI.TTF"
        )
        tokenViewModel.code.observe(viewLifecycleOwner) { code ->
            tvCode.text = code
        }

        val tvTime: TextView = binding.tvTime
        tokenViewModel.time.observe(viewLifecycleOwner) { time ->
            tvTime.text = time
        }

        return view
    }

    override fun onStart() {
        super.onStart()
        tokenViewModel.startTimer()
    }

    override fun onStop() {
        // Stopped before super.onStop, mirroring the start after super.onStart, so no ticks arrive
        // once the fragment is no longer visible.
        tokenViewModel.stopTimer()
        super.onStop()
    }

    override fun onDestroyView() {
        // Dropping the binding here lets the views be freed while the fragment itself stays alive.
        _binding = null
        super.onDestroyView()
    }
}
