/*
 * Empty AppCompatActivity, reached at launch while the privacy policy is unaccepted.
 */
package io.mbody360.tracker.login.terms

import androidx.appcompat.app.AppCompatActivity

class TermsDisclaimerActivity : AppCompatActivity()
