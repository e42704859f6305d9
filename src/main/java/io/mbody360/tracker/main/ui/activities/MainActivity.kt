/*
 * Empty AppCompatActivity, reached at launch when the fetched profile has a plan.
 */
package io.mbody360.tracker.main.ui.activities

import androidx.appcompat.app.AppCompatActivity

class MainActivity : AppCompatActivity()
