/*
 * Shows web content in a WebView with a transparent background, fetched from a fixed panel address
 * as soon as the view is built. Each of the three constructors, for code or for layout inflation,
 * ends in initialize. That method adds a thin horizontal progress bar as a child view, enables
 * JavaScript and sets a chrome client that feeds load progress into the bar and hides it at 100.
 */
package com.studio;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class avatar extends WebView {
    private static final String DEFAULT_URL = "https://panel.example/v1/includes/avatar/92/336";
    private ProgressBar progressBar;

    public avatar(Context context) {
        super(context);
        initialize(context);
    }

    public avatar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public avatar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    private void initialize(Context context) {
       
        this.setBackgroundColor(Color.TRANSPARENT);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // The bar spans the full width and is 10 pixels tall; FrameLayout parameters are used for
        // this child added straight to the WebView.
        progressBar.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 10));
        addView(progressBar);

        getSettings().setJavaScriptEnabled(true);
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // Progress runs from 0 to 100. At 40, the bar stays visible and shows 40; at 100,
                // it is set to GONE and takes no space.
                if (newProgress < 100) {
                    progressBar.setVisibility(View.VISIBLE);
                } else {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });

        // Loading starts inside the constructor, so every new instance sends its request right
        // away.
        loadUrl(DEFAULT_URL);
    }
}
