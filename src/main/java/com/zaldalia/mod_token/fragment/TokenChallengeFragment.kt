/*
 * Shows a code and a timer from TokenViewModel in a digital-style font and lets the user submit
 * challenge text. Both values arrive as LiveData bound to the view lifecycle. The timer is started
 * in onStart and stopped in onStop, so it runs only while the fragment is started. Each submit
 * also gives the code the next colour from a fixed palette.
 */
package com.zaldalia.mod_token.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zaldalia.mod_token.R
import com.zaldalia.mod_token.databinding.FragmentTokenChallengeBinding
import com.zaldalia.mod_token.model.TokenViewModel

class TokenChallengeFragment : Fragment() {

    private var _binding: FragmentTokenChallengeBinding? = null

    /**
     * Next palette slot; it stays in 0..5 and is reset to 0 before it is read.
     */
    private var index = 0
    /**
     * Five colour resources, so a read is valid only while index is below 5.
     */
    private val colors = intArrayOf(R.color.color_main,  R.color.colorAccent, R.color.clr_btn_normal, R.color.mediumorchid, R.color.save_later_released_selected)
    private lateinit var tokenViewModel : TokenViewModel
    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        tokenViewModel =
            ViewModelProvider(this).get(TokenViewModel::class.java)

        _binding = FragmentTokenChallengeBinding.inflate(inflater, container, false)

        val root: View = binding.root

      binding.title.tvTitle.text = getString(R.string.token_challenge)
      binding.title.ibBack.setOnClickListener {
          activity?.finish()
      }
        val tvCode = binding.tvCode
        // Loaded from the module's assets each time the view is created.
        tvCode.typeface = Typeface.createFromAsset(context?.assets, "font/DS-DIGI.TTF")
      tokenViewModel.code.observe(viewLifecycleOwner) {
        tvCode.text = it
      }
        
        val tvTimer = binding.tvTime
        tokenViewModel.time.observe(viewLifecycleOwner) {
            tvTimer.text = it
        }
        
        val etChallenge = binding.etChallenge
        // Sends the challenge text to the view model, which is expected to update code in
        // response.
        binding.btnOk.setOnClickListener {

            // The reset comes before the read: presses one to five use slots 0 to 4 and leave
            // index at 5, so the sixth press uses colors[0] again.
            if (index == 5)
                index = 0
            tvCode.setTextColor(resources.getColor(colors[index]))
            index++
            
            tokenViewModel.startChallenge(etChallenge.text.toString())
        }

        return root
    }
    
    override fun onStart() {
      super.onStart()
      tokenViewModel.startTimer()
    }

    override fun onStop() {
      // Stopped before the superclass call, matching the startTimer call in onStart.
      tokenViewModel.stopTimer()
      super.onStop()
    }


    override fun onDestroyView() {
        // Cleared so that any later use of binding throws instead of touching a destroyed view.
        _binding = null
        super.onDestroyView()
    }
}
