package com.ys.resemble.ui.homecontent.videodetail;

import androidx.appcompat.app.AppCompatActivity;

// placeholder (owner detail): the screen others open; the owner's version replaces this one.
public class VideoPlayDetailActivity extends AppCompatActivity {
}
