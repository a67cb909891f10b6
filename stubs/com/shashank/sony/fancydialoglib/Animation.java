// Stand-in for the FancyAlertDialog library's enum Animation: how the dialog enters.
package com.shashank.sony.fancydialoglib;

public enum Animation {
    POP, SIDE, SLIDE
}
