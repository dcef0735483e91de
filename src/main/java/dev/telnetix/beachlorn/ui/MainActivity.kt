/*
 * Activity that only sets activity_main as its content view and holds no other logic of its own.
 */
package dev.telnetix.beachlorn.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.craftium.pink.house.R

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }
}
