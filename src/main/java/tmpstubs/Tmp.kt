package com.example.other.chat.detail
class ChatDetailActivity : android.app.Activity() { companion object { val AUTHOR_ID_KEY = "param1" } }
