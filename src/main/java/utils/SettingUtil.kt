/*
 * Stores and reads UI settings and builds color objects from them. The theme color lives in the
 * default SharedPreferences under "color" and feeds both getColorStateList overloads that take a
 * Context, getOneColorStateList(context), and, through setLoadingColor, the loading spinner tint.
 * List mode and the agreement flag live in MMKV instances that are opened by ID on every call. The
 * drawable helpers recolor a view's existing background in place, so the view must already carry a
 * GradientDrawable or StateListDrawable. One helper only launches an external deep link.
 */
package utils

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.net.Uri
import android.os.Build
import android.preference.PreferenceManager
import android.view.View
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.game.kkacc.R
import com.game.kkacc.app.weight.loadCallBack.LoadingCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.Transport
import com.tencent.mmkv.MMKV
import java.lang.reflect.InvocationTargetException
import kotlin.math.roundToInt

object SettingUtil {

    /**
     * Builds a deep-link URI with the key appended as its last query value and starts it only when
     * the target app package is installed. Returns true once startActivity returns, and false when
     * the app is missing (after a toast) or when anything throws.
     */
    fun joinQQGroup(key: String): Boolean {
        val intent = Intent()
        intent.data =
            Uri.parse(
                "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D$key"
            )
        return try {
            if (!AppUtils.isAppInstalled("com.tencent.mobileqq")) {
                ToastUtils.showShort("未发现QQ,请安装后尝试.")
                false
            } else {
                ActivityUtils.startActivity(intent)
                true
            }
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Falls back to colorPrimary when nothing is saved. A saved value is returned only when it is
     * 0 or fully opaque; any partly transparent value is replaced by the default, e.g. 0x80FF0000
     * has alpha 128 and yields colorPrimary.
     */
    fun getColor(context: Context): Int {
        val mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        val defaultColor =
            ContextCompat.getColor(context, R.color.colorPrimary)
        val savedColor = mSharedPreferences.getInt("color", defaultColor)
        return if (savedColor == 0 || Color.alpha(savedColor) == 255) {
            savedColor
        } else {
            defaultColor
        }
    }

    /**
     * Writes under the same "color" key that getColor reads.
     */
    fun setColor(context: Context, color: Int) {
        PreferenceManager.getDefaultSharedPreferences(context)
            .edit().putInt("color", color).apply()
    }

    /**
     * Returns 2 when no mode has been stored in the "app" MMKV instance.
     */
    fun getListMode(): Int {
        var kv = MMKV.mmkvWithID("app")

        return kv.decodeInt("mode", 2)
    }

    fun setListMode(mode:Int) {
        var kv = MMKV.mmkvWithID("app")

        kv.encode("mode",mode)
    }

    /**
     * Reads true when the "top" key is absent; nothing in this object writes that key.
     */
    fun getRequestTop(context: Context): Boolean {

        return PreferenceManager.getDefaultSharedPreferences(context)
            .getBoolean("top", true)
    }


    /**
     * Matches the checked state to the theme color and every other state to colorGray. The empty
     * state set in slot 1 matches any state, so it must stay last or it would shadow the checked
     * entry.
     */
    fun getColorStateList(context: Context): ColorStateList? {
        val colors = intArrayOf(
            getColor(context),
            ContextCompat.getColor(
                context,
                R.color.colorGray
            )
        )
        val states =
            arrayOfNulls<IntArray>(2)
        states[0] = intArrayOf(
            android.R.attr.state_checked,
            android.R.attr.state_checked
        )
        states[1] = intArrayOf()
        return ColorStateList(states, colors)
    }

    /**
     * Builds the same two-entry list as the Context overload, but with a caller-given checked
     * color and colorGray resolved through the application context.
     */
    fun getColorStateList(color: Int): ColorStateList? {
        val colors = intArrayOf(
            color, ContextCompat.getColor(
                Utils.getApp(),
                R.color.colorGray
            )
        )
        val states =
            arrayOfNulls<IntArray>(2)
        states[0] = intArrayOf(
            android.R.attr.state_checked,
            android.R.attr.state_checked
        )
        states[1] = intArrayOf()
        return ColorStateList(states, colors)
    }
    /**
     * A single empty state set matches every state, so the list is one fixed color whatever the
     * view's state.
     */
    fun getOneColorStateList(context: Context): ColorStateList? {
        val colors = intArrayOf(getColor(context))
        val states =
            arrayOfNulls<IntArray>(1)
        states[0] = intArrayOf()
        return ColorStateList(states, colors)
    }
    fun getOneColorStateList(color: Int): ColorStateList? {
        val colors = intArrayOf(color)
        val states =
            arrayOfNulls<IntArray>(1)
        states[0] = intArrayOf()
        return ColorStateList(states, colors)
    }

    /**
     * Throws ClassCastException if the background is not a GradientDrawable; the existing drawable
     * is changed rather than replaced.
     */
    fun setShapeColor(view: View, color: Int) {
        val drawable = view.background as GradientDrawable
        drawable.setColor(color)
    }

    /**
     * Sets the orientation and then the color array on the view's existing GradientDrawable
     * background; any other background type makes the cast throw.
     */
    fun setShapeColor(
        view: View,
        color: IntArray,
        orientation: GradientDrawable.Orientation
    ) {
        val drawable = view.background as GradientDrawable
        //设置颜色渐变的顺序
        drawable.orientation = orientation
        //设置数组颜色
        drawable.colors = color
    }

    /**
     * Reaches StateListDrawable's per-state accessors through reflection. The child whose state
     * set is empty, the default entry, gets yesColor, and every child with a nonempty state set
     * gets noColor. Each child must be a GradientDrawable, or the cast throws a ClassCastException
     * that none of the catch blocks handle. Reflection failures are only printed, which can leave
     * the drawable partly or wholly unchanged.
     */
    fun setSelectorColor(view: View, yesColor: Int, noColor: Int) {
        val drawable = view.background as StateListDrawable
        try {
            val getStateCount =
                StateListDrawable::class.java.getDeclaredMethod("getStateCount")
            val getStateSet =
                StateListDrawable::class.java.getDeclaredMethod(
                    "getStateSet",
                    Int::class.javaPrimitiveType
                )
            val getStateDrawable =
                StateListDrawable::class.java.getDeclaredMethod(
                    "getStateDrawable",
                    Int::class.javaPrimitiveType
                )
            val count = getStateCount.invoke(drawable) as Int
            if (count > 0) {
                for (i in 0 until count) {
                    val stateSet = getStateSet.invoke(drawable, i) as IntArray
                    if (stateSet.isEmpty()) {
                        (getStateDrawable.invoke(drawable, i) as GradientDrawable).setColor(
                            yesColor
                        )
                    } else {
                        val stateSize = stateSet.size - 1
                        if (stateSize < 0) {
                            continue
                        }
                        for (j in 0..stateSize) {
                            (getStateDrawable.invoke(drawable, i) as GradientDrawable).setColor(
                                noColor
                            )
                        }
                    }
                }
            }
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }

    /**
     * Keeps the RGB channels and halves alpha with rounding, e.g. 0xFF336699 has alpha 255, 127.5
     * rounds to 128, giving 0x80336699.
     */
    fun translucentColor(color: Int):Int{
        val a=Color.alpha(color)
        val r=Color.red(color)
        val g=Color.green(color)
        val b=Color.blue(color)
        val newAlpha=(a*0.5f).roundToInt()
        return Color.argb(newAlpha,r,g,b)
    }


    /**
     * Registers a Transport on the LoadingCallback that tints that callback view's progress bar
     * with color, using a one-entry tint list and SRC_ATOP. Below API 21 nothing is changed, and
     * the view must contain R.id.loading_progress.
     */
    fun setLoadingColor(color: Int,loadsir: LoadService<Any>) {
        loadsir.setCallBack(
            LoadingCallback::class.java,
            Transport { context, view ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    view.findViewById<ProgressBar>(R.id.loading_progress).indeterminateTintMode = PorterDuff.Mode.SRC_ATOP
                    view.findViewById<ProgressBar>(R.id.loading_progress).indeterminateTintList = getOneColorStateList(color)

                }
            })
    }


    fun setUserAgreement(){
        // Opening the instance in multi-process mode lets other processes of the app see the same
        // flag.
        var kv=MMKV.mmkvWithID("is_agreement", MMKV.MULTI_PROCESS_MODE)
        kv.encode("is_agreement","1")
    }

    /**
     * Returns true only when "1" was stored; a missing key reads as "0" and gives false.
     */
    fun getUserAgreement(): Boolean {
        var kv=MMKV.mmkvWithID("is_agreement", MMKV.MULTI_PROCESS_MODE)
        return kv.getString("is_agreement","0")=="1"

    }



}
