package com.startapp.sdk.adsbase;

public class Ad {}
