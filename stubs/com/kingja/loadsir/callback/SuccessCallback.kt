// Stand-in for LoadSir's SuccessCallback: the state that shows the registered content itself.
package com.kingja.loadsir.callback

class SuccessCallback : Callback() {
    // Never inflated: LoadService shows the registered view for this state.
    override fun onCreateView(): Int = 0
}
