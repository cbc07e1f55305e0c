package com.zaldalia.mod_more.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zaldalia.mod_more.R
import com.zaldalia.mod_more.databinding.FragmentMoreBinding
import com.zaldalia.mod_token.model.MoreViewModel
import com.therouter.TheRouter

class MoreFragment : Fragment() {
    private var _binding: FragmentMoreBinding? = null
    private val binding get()  = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMoreBinding.inflate(inflater, container, false)

        val view = binding.root
        binding.run {
            val tvVersion = tvVersion
            val model = ViewModelProvider(this@MoreFragment).get(MoreViewModel::class.java)
            model.version.observe(viewLifecycleOwner) {
                tvVersion.text = "v$it"
            }

            binding.title.run {
                ibBack.visibility = View.GONE
                tvTitle.text = getString(R.string.title_more)
            }

            rlPin.setOnClickListener {
                TheRouter.build("/more/safe_setting").navigation()
            }
            rlLanguage.setOnClickListener {
                TheRouter.build("/more/language").navigation()
            }
            rlIntroduce.setOnClickListener {
                TheRouter.build("/more/introduce").navigation()
            }
            rlAbout.setOnClickListener {
                TheRouter.build("/more/about").navigation()
            }
            rlFeedback.setOnClickListener {
                TheRouter.build("/more/feedback").navigation()
            }
            tvPrivacy.setOnClickListener {
                TheRouter.build("/more/privacy").navigation()
            }
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
