/*
 * A subtitle with a single event at time 0: the given cues apply from 0 onward, and nothing is
 * shown before that.
 */
package decoder;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;

import com.google.android.exoplayer2.util.Assertions;

import java.util.Collections;
import java.util.List;

final class StaticCueSeekMap implements Subtitle {

    private final List<Cue> cues;

    public StaticCueSeekMap(List<Cue> cues) {
        this.cues = cues;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        // Negative times still have event 0 ahead of them; from 0 on there is no later event,
        // hence -1.
        return timeUs < 0 ? 0 : -1;
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }

    @Override
    public long getEventTime(int index) {
        Assertions.checkArgument(index == 0);
        return 0;
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        return timeUs >= 0 ? cues : Collections.emptyList();
    }

}
