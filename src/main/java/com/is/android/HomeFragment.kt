package com.`is`.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.`is`.android.annemasse.R
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions

/** The app home, the first screen of the launcher activity. */
class HomeFragment : NavigationFragment() {

    override fun hasToolbar() = ToolbarOptions(title = getString(R.string.home_title), backVisibility = false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.home_fragment, container, false)
}
