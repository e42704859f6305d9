/*
 * Empty AppCompatActivity, reached at launch when the fetched profile's plan is null.
 */
package io.mbody360.tracker.planselection

import androidx.appcompat.app.AppCompatActivity

class PlanSelectionActivity : AppCompatActivity()
