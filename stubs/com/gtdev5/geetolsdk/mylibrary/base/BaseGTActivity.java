/*
 * Stand-in for the maker's SDK (com.gtdev5.geetolsdk.mylibrary), written from this project's
 * calls alone: the AppCompatActivity that the app's screens (base/BaseActivity) build on. The
 * project calls nothing of it beyond AppCompatActivity.
 */
package com.gtdev5.geetolsdk.mylibrary.base;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseGTActivity extends AppCompatActivity {
}
