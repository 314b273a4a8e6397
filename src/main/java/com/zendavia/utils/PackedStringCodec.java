package com.zendavia.utils;

import com.zendavia.ui.view.PatternCell;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Packs a list of grid cells into a string of one byte per cell and unpacks it again.
 */
public class PackedStringCodec
{
    private static final int BASE = 3;
    private static final AtomicBoolean busy = new AtomicBoolean(false);

    public static String encode(List<PatternCell> patternCell)
    {
        int i = 0;
        if (patternCell != null) {
            int m = patternCell.size();
            byte bs[] = new byte[m];
            for (; i < m; i++) {
                PatternCell p = patternCell.get(i);
                // Each cell becomes column + 3 * row, so row 2, column 1 is stored as 7.
                bs[i] = (byte) (p.getColumn() + BASE * p.getRow());
            }
            return new String(bs);
        } else {
            return "";
        }
    }

    public static List<PatternCell> decode(String s)
    {
        List<PatternCell> alP = new ArrayList<PatternCell>();
        byte[] bytes = s.getBytes();
        for (int i = 0; i < bytes.length; i++) {
            // Reverses encode: byte 7 gives row 7 / 3 = 2 and column 7 % 3 = 1.
            alP.add(PatternCell.of(bytes[i] / BASE, bytes[i] % BASE));
        }
        return alP;
    }
}
