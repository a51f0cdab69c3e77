package com.example.other.chat2
class ChatTabFragment : androidx.fragment.app.Fragment() { companion object { fun newInstance(i: Int) = ChatTabFragment() } }
