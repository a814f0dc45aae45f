// Stand-in for QMUI arch's QMUIActivity (not in the served qmui AAR): the app's activity base, an AppCompatActivity.
package com.qmuiteam.qmui.arch

import androidx.appcompat.app.AppCompatActivity

open class QMUIActivity : AppCompatActivity()
