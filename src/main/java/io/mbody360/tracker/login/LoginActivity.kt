/*
 * Empty AppCompatActivity, reached at launch with no token and an accepted policy.
 */
package io.mbody360.tracker.login

import androidx.appcompat.app.AppCompatActivity

class LoginActivity : AppCompatActivity()
