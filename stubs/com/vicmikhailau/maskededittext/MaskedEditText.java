// Stand-in for com.vicmikhailau:MaskedEditText, which no registry here serves: an EditText that reads back the digits typed.
package com.vicmikhailau.maskededittext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MaskedEditText extends AppCompatEditText {
    public MaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The text without its mask characters: "05/03/2001" gives "05032001". */
    public String getUnMaskedText() {
        return String.valueOf(getText()).replaceAll("[^0-9]", "");
    }
}
