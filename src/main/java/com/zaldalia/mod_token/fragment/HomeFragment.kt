/*
 * Shows the stored tokens as a list, puts a biometric or PIN check in front of opening or deleting
 * one, and moves to other pages through TheRouter. Each value from the view model's data fills
 * both the adapter and the shared Config.tokenList. The click handlers then index that shared list
 * by list position, so the two must keep the same order. The lock flags are read from SpUtil when
 * the view is built; onResume may then clear the biometric flag and ask for fresh data. After a
 * delete, onResume is called directly to run that refresh again.
 */
package com.zaldalia.mod_token.fragment

import android.app.AlertDialog
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zaldalia.lib_common.ACTIVE_MODE_PAGE
import com.zaldalia.lib_common.Config
import com.zaldalia.lib_common.Constants
import com.zaldalia.lib_common.SpUtil
import com.zaldalia.lib_common.TAB_TOKEN_PAGE
import com.zaldalia.lib_db.DatabaseUtil
import com.zaldalia.mod_token.R
import com.zaldalia.mod_token.adapter.TokenListAdapter
import com.zaldalia.mod_token.databinding.FragmentHomeBinding
import com.zaldalia.mod_token.model.HomeViewModel
import com.therouter.TheRouter

class HomeFragment : Fragment() {

  /**
   * Backing field for the view binding; it is null outside the view's lifetime, so the fragment
   * holds no view after onDestroyView.
   */
  private var _binding: FragmentHomeBinding? = null
  
  // This property is only valid between onCreateView and
  // onDestroyView.
  private val binding get() = _binding!!
  
  /**
   * Starts from the stored biometric preference; checkBio can switch it off when no biometrics are
   * enrolled.
   */
  private var hasBio = false
  /**
   * A non-empty stored PIN string counts as a PIN being set.
   */
  private var hasPin = false
  /**
   * Replaced on every value the data observer receives.
   */
  private var adapter: TokenListAdapter? = null
  
  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    _binding = FragmentHomeBinding.inflate(inflater, container, false)
    val root: View = binding.root
    
    binding.tvTitle.text = getString(R.string.title_token)

    binding.ibAdd.setOnClickListener {

      // Adding is allowed only below the cap. With a cap of 5 and 5 tokens stored, the notice
      // dialog shows instead of the activation page.
      if (Config.tokenList.size < Config.gMaxTokenCount)
        TheRouter.build(ACTIVE_MODE_PAGE).navigation()
      else
      {
        showDialog(getString(R.string.pop_token_maxnum))
      }
    }

    // The empty-state image also works as an add button with no cap check; the observer makes it
    // visible only when the observed list is empty.
    binding.ivNotoken.setOnClickListener {
      TheRouter.build(ACTIVE_MODE_PAGE).navigation()
    }
  
    // Read once per view creation, so later preference changes take effect only when the view is
    // rebuilt, except that checkBio can clear hasBio.
    hasBio = SpUtil.getInstance().getBoolean(SpUtil.SP_Bio)
    hasPin = SpUtil.getInstance().getString(SpUtil.SP_Pin).isNotEmpty()
    
    // Action 0 means open. Biometrics take priority over the PIN, and with neither the token page
    // opens at once. The tapped position is stored in Config.index before any check, so it is set
    // even if the check is cancelled.
    binding.listToken.setOnItemClickListener { parent, view, position, id ->
      Config.index = position
      if (hasBio)
        showBiometricPrompt(0, position)
      else if (hasPin)
      {
        inputPin(getString(R.string.pop_input_psw), position, 0)
      }
      else
        TheRouter.build(TAB_TOKEN_PAGE).navigation()
    }
    
    // Action 1 means delete, with the same priority as a tap. The biometric path ends in
    // confirmDelete, while a correct PIN deletes without a further confirmation.
    binding.listToken.setOnItemLongClickListener { parent, view, position, id ->
      if (hasBio)
        showBiometricPrompt(1, position)
      else if (hasPin)
      {
        inputPin(getString(R.string.pop_del_psw), position, 1)
      }
      else
        confirmDelete(position)
      
      // Returning true consumes the long press, so no item click follows it.
      true
    }
  
    val homeViewModel = ViewModelProvider(this)[HomeViewModel::class.java]
    homeViewModel.data.observe(viewLifecycleOwner)
    { list ->
      Config.tokenList.clear()
      if (list.isEmpty()) {
        binding.ivNotoken.visibility = View.VISIBLE
        binding.listToken.visibility = View.GONE
      }
      else {
        Config.tokenList.addAll(list)
  
        binding.ivNotoken.visibility = View.GONE
        binding.listToken.visibility = View.VISIBLE
      }
      
      // The adapter is built over the same list that was copied into Config.tokenList, which keeps
      // list positions equal to its indices.
      adapter = TokenListAdapter(requireContext(), list)
      binding.listToken.adapter = adapter
    }

    return root
  }
  
  override fun onResume() {
    super.onResume()
    
    // Runs before the refresh, so if a device's biometrics were removed, the next tap falls back
    // to the PIN or to no check.
    checkBio()
    // The owner is the same, so this is the view model instance the observer in onCreateView
    // listens to.
    val homeViewModel = ViewModelProvider(this)[HomeViewModel::class.java]
    homeViewModel.refreshData()
  }
  
  override fun onDestroyView() {
    super.onDestroyView()
    
    _binding = null
  }
  
  /**
   * Non-cancelable notice whose single OK button only closes it.
   */
  private fun showDialog(info: String)
  {
    AlertDialog.Builder(this.activity, AlertDialog.THEME_HOLO_LIGHT).run {
      setTitle(R.string.pop_notice)
      setMessage(info)
      setCancelable(false)
      setPositiveButton(R.string.app_ok) { dialog, which -> dialog.cancel() }
      show()
    }
  }
  
  /**
   * Deletes the token at the given list position once the user confirms, then calls onResume to
   * reload the list; cancel does nothing.
   */
  fun confirmDelete(position: Int)
  {
    AlertDialog.Builder(this.activity).run {
      setTitle(R.string.pop_notice)
      setMessage(R.string.pop_del_sure)
      setCancelable(false)
      setPositiveButton(R.string.app_ok) { dialog, which ->
        val token = Config.tokenList[position]
        DatabaseUtil.getInstance.deleteTokenFromDB(this@HomeFragment.requireActivity(), token)
  
        onResume()
      }
      setNegativeButton(R.string.app_cancel){dialog, which ->  }
      show()
    }
  
  }
  
  /**
   * Reads the PIN from a masked text field and compares Constants.md5 of it with the stored
   * string, so the stored value is held in that hashed form. On a match, action 0 opens the token
   * page and any other action deletes the token at position at once and reloads. A mismatch shows
   * an error notice.
   */
  private fun inputPin(info: String, position: Int, action: Int)
  {
    val input = EditText(this@HomeFragment.activity)
    input.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
    AlertDialog.Builder(this.activity).run {
      setTitle(R.string.pop_notice)
      setMessage(info)
      setView(input)
      setCancelable(false)
      setPositiveButton(R.string.app_ok) { dialog, which ->
        
        if (SpUtil.getInstance().getString(SpUtil.SP_Pin) == Constants.md5(input.text.toString()))
        {
          if (action == 0)
            TheRouter.build(TAB_TOKEN_PAGE).navigation()
          else
          {
            val token = Config.tokenList[position]
            DatabaseUtil.getInstance.deleteTokenFromDB(this@HomeFragment.requireActivity(), token)
    
            onResume()
          }
        }
        else
        {
          showDialog(getString(R.string.act_psw_error))
        }
      }
      setNegativeButton(R.string.app_cancel){dialog, which ->  }
      show()
    }
  }
  
  /**
   * Only the no-enrolment result changes state: it clears both the stored biometric flag and
   * hasBio. Every other result is only logged and leaves hasBio as it was.
   */
  private fun checkBio()
  {

    val biometricManager = BiometricManager.from(requireContext())
    when (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)) {
      BiometricManager.BIOMETRIC_SUCCESS -> println("设备支持生物识别")
      BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> println("没有生物识别硬件")
      BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> println("生物识别硬件不可用")
      BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
        println("没有注册生物识别信息")
        SpUtil.getInstance().putBoolean(SpUtil.SP_Bio, false)
        hasBio = false
      }
      else -> println("生物识别错误")
    }
  }
  
  /**
   * On success, action 0 opens the token page and any other value asks to confirm deletion of
   * position. Errors and failed attempts are only logged, so cancelling leaves the list untouched.
   */
  private fun showBiometricPrompt(action: Int, position: Int) {

    val promptInfo = BiometricPrompt.PromptInfo.Builder()
      .setTitle(getString(R.string.bio_check_title))
      .setSubtitle(getString(R.string.bio_check_subtitle))
      .setNegativeButtonText(getString(R.string.app_cancel)).build()

    // Callbacks run on the main thread, so they can navigate or show dialogs directly.
    val executor = ContextCompat.getMainExecutor(requireContext())
    val biometricPrompt = BiometricPrompt(this, executor, object : BiometricPrompt.AuthenticationCallback() {
      override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        super.onAuthenticationSucceeded(result)
        println("认证成功")
        
        if (action == 0)
        
          TheRouter.build(TAB_TOKEN_PAGE).navigation()
        else
          confirmDelete(position)
        
      }
      
      override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        super.onAuthenticationError(errorCode, errString)
        println("认证错误: $errString")
      }
  
      override fun onAuthenticationFailed() {
        super.onAuthenticationFailed()
        println("认证失败，请重试")
      }
    })

    biometricPrompt.authenticate(promptInfo)
  }
  
}
