package com.universalvideoview;

/*
 * Stand-in for UniversalVideoView's media controller: a bar with the title, play/pause, a seek
 * bar with the time, and a fullscreen toggle for its UniversalVideoView.
 */

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

/**
 * Unlike the library's controller, which inflates its own layout, reads its XML attributes and
 * hides itself after a timeout, this stub builds its views in code, passes attrs only to
 * FrameLayout and never hides.
 */
public class UniversalMediaController extends FrameLayout {
    private final TextView title;
    private final TextView playPause;
    private final TextView time;
    private final TextView scale;
    private final SeekBar seekBar;
    private UniversalVideoView player;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            update();
            if (player != null && player.isPlaying()) {
                postDelayed(this, 500);
            }
        }
    };

    public UniversalMediaController(Context context) {
        this(context, null);
    }

    public UniversalMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setPadding(16, 8, 16, 8);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0x88000000);
        playPause = button(context, "▶");
        playPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player == null) {
                    return;
                }
                if (player.isPlaying()) {
                    player.pause();
                } else {
                    player.start();
                }
            }
        });
        seekBar = new SeekBar(context);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar s, int progress, boolean fromUser) {
                if (fromUser && player != null) {
                    player.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar s) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar s) {
            }
        });
        time = button(context, "00:00");
        scale = button(context, "⛶");
        scale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player != null) {
                    player.setFullscreen(!player.isFullscreen());
                }
            }
        });
        bar.addView(playPause);
        bar.addView(seekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(time);
        bar.addView(scale);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private static TextView button(Context context, String s) {
        TextView t = new TextView(context);
        t.setText(s);
        t.setTextColor(Color.WHITE);
        t.setPadding(16, 12, 16, 12);
        return t;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    void setMediaPlayer(UniversalVideoView player) {
        this.player = player;
        update();
    }

    void update() {
        if (player == null) {
            return;
        }
        boolean playing = player.isPlaying();
        playPause.setText(playing ? "❚❚" : "▶");
        int duration = Math.max(0, player.getDuration());
        int position = player.getCurrentPosition();
        seekBar.setMax(duration);
        seekBar.setProgress(position);
        time.setText(format(position) + "/" + format(duration));
        removeCallbacks(ticker);
        if (playing) {
            postDelayed(ticker, 500);
        }
    }

    private static String format(int ms) {
        int s = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(ticker);
        super.onDetachedFromWindow();
    }
}
