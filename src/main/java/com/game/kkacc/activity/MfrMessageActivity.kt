/*
 * Takes vendor-channel push clicks through the Umeng notification activity and shows a plain
 * layout. Once a message arrives, it opens FirstActivity and closes itself.
 */
package com.game.kkacc.activity

import android.content.Intent
import android.os.Bundle
import com.game.kkacc.FirstActivity
import com.game.kkacc.databinding.MfrMessageLayoutBinding
import com.umeng.message.UmengNotifyClickActivity

class MfrMessageActivity:UmengNotifyClickActivity() {
    companion object{
        private const val TAG = "MfrMessageActivity"
    }

    private var _binding : MfrMessageLayoutBinding? = null
    private val binding get() = _binding!!
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        _binding = MfrMessageLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * super runs first so the base class handles the message. Then FirstActivity starts, and
     * finish drops this activity from the back stack.
     */
    override fun onMessage(intent: Intent) {
        super.onMessage(intent)
        val intentIm = Intent(this,FirstActivity::class.java)
        startActivity(intentIm)
        finish()
    }
}
