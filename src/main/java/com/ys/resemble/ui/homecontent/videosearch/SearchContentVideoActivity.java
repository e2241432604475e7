package com.ys.resemble.ui.homecontent.videosearch;

import androidx.appcompat.app.AppCompatActivity;

// placeholder (owner home): the screen others open; the owner's version replaces this one.
public class SearchContentVideoActivity extends AppCompatActivity {
}
