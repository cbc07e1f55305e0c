/*
 * Shows a settings screen for the token at Config.index in Config.tokenList, prefilling its serial
 * and letting the user rename it. onCreateView binds the views and captures tokenData. The OK
 * button passes the typed name to token_setting, which rejects empty or already stored names, then
 * updates tokenData and writes the new name through DatabaseUtil. Every outcome is reported by
 * showAlertDialog.
 */
package com.zaldalia.mod_token.fragment

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zaldalia.lib_common.Config
import com.zaldalia.lib_db.DatabaseUtil
import com.zaldalia.lib_db.TokenData
import com.zaldalia.mod_token.R
import com.zaldalia.mod_token.databinding.FragmentTokenSettingBinding
import com.zaldalia.mod_token.model.TokenViewModel

class TokenSettingFragment : Fragment() {
    private var _binding: FragmentTokenSettingBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that span.
     */
    private val binding get() = _binding!!
    private lateinit var tokenData: TokenData

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val model = ViewModelProvider(this)[TokenViewModel::class.java]
        _binding = FragmentTokenSettingBinding.inflate(inflater, container, false)
        val view = binding.root

        val title = binding.title
        title.tvTitle.text = getString(R.string.token_setting)
        title.ibBack.setOnClickListener { activity?.finish() }

        // tokenData points to the object held in Config.tokenList, so a rename also updates that
        // shared entry. Config.index must be a valid index or this line throws.
        tokenData = Config.tokenList[Config.index]
        val etNo: EditText = binding.etNo
        etNo.setText(tokenData.serial)
        // Only the serial is prefilled; the name field starts with whatever the layout supplies.
        val etName: EditText = binding.etName
        binding.btnOk.setOnClickListener {
            token_setting(etName.text.toString())
        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    // Renames the current token if the name is non-empty and not already taken
    private fun token_setting(name: String) {
        // Only the exact empty string is rejected, so a name made of spaces passes this check.
        if ("" == name) {
            showAlertDialog(getString(R.string.act_name_notice))
            return
        }

        // The duplicate check runs before tokenData is changed, so a rejected name leaves the
        // in-memory token untouched.
        if (DatabaseUtil.getInstance.isNameExistInDB(requireActivity(), name)) {
            showAlertDialog(getString(R.string.act_name_exist))
            return
        }

        tokenData.name = name

        // The in-memory name is set first, so the object passed here already carries the new name.
        DatabaseUtil.getInstance.modNameToDB(requireActivity(), tokenData)
        showAlertDialog(getString(R.string.aut_rename_success))
    }

    private fun showAlertDialog(text: String) {
        // The OK button only dismisses the dialog.
        val builder = AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT)
        builder.apply {
            setTitle(getString(R.string.pop_notice))
            setMessage(text)
            setPositiveButton(getString(R.string.app_ok)) { dialog, which -> }
            show()
        }
    }
}
