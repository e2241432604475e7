package com.ys.resemble.ui.login;

import androidx.appcompat.app.AppCompatActivity;

// placeholder (owner mine1): the screen others open; the owner's version replaces this one.
public class LoginActivity extends AppCompatActivity {
}
