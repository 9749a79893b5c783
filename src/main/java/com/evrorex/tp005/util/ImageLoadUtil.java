package com.evrorex.tp005.util;

public class ImageLoadUtil {
}
