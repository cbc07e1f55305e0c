/*
 * Builds the more screen from a view binding, shows the version published by MoreViewModel, and
 * turns each row into a TheRouter navigation to one fixed page constant. The binding is valid only
 * between onCreateView and onDestroyView.
 */
package com.zaldalia.mod_more.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zaldalia.lib_common.MORE_ABOUT_PAGE
import com.zaldalia.lib_common.MORE_FEEDBACK_PAGE
import com.zaldalia.lib_common.MORE_INTRODUCE_PAGE
import com.zaldalia.lib_common.MORE_LANGUAGE_PAGE
import com.zaldalia.lib_common.MORE_PRIVACY_PAGE
import com.zaldalia.lib_common.MORE_SAFE_SETTING_PAGE
import com.zaldalia.mod_more.R
import com.zaldalia.mod_more.databinding.FragmentMoreBinding
import com.zaldalia.mod_token.model.MoreViewModel
import com.therouter.TheRouter

class MoreFragment : Fragment() {
    /**
     * Nullable backing field, so the binding can be released in onDestroyView while the fragment
     * instance lives on.
     */
    private var _binding: FragmentMoreBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get()  = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMoreBinding.inflate(inflater, container, false)

        val view = binding.root
        binding.run {
            // Scoped to this fragment, so the same model is returned when the view is recreated.
            val model = ViewModelProvider(this@MoreFragment).get(MoreViewModel::class.java)
            // Observing with viewLifecycleOwner detaches the observer when the view is destroyed,
            // so it never writes to a released binding; a version of 1.2 shows as v1.2.
            model.version.observe(viewLifecycleOwner) {
                tvVersion.text = "v$it"
            }

            binding.title.run {
                ibBack.visibility = View.GONE
                tvTitle.text = getString(R.string.title_more)
            }

            rlPin.setOnClickListener {
                TheRouter.build(MORE_SAFE_SETTING_PAGE).navigation()
            }
            rlLanguage.setOnClickListener {
                TheRouter.build(MORE_LANGUAGE_PAGE).navigation()
            }
            rlIntroduce.setOnClickListener {
                TheRouter.build(MORE_INTRODUCE_PAGE).navigation()
            }
            rlAbout.setOnClickListener {
                TheRouter.build(MORE_ABOUT_PAGE).navigation()
            }
            rlFeedback.setOnClickListener {
                TheRouter.build(MORE_FEEDBACK_PAGE).navigation()
            }
            tvPrivacy.setOnClickListener {
                TheRouter.build(MORE_PRIVACY_PAGE).navigation()
            }
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the view hierarchy; binding reads after this throw.
        _binding = null
    }
}
