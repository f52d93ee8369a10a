/*
 * Orders objects by one of three rules, chosen by mode: a chain of key selectors tried in turn, a
 * fixed rank of UploadState source types, or a descending rank from a ChatViewModel. Each instance
 * keeps the rule it was built with, and keys must hold the type that rule casts it to.
 */
package app.codec;

import android.media.MediaCodec;

import codec2.UploadState;
import chat.PreferredOutput;
import dispatch.OutputSorter;

import java.util.Comparator;

import kotlin.jvm.functions.Function1;

import app.util5.ReactUtils;

import viewmodel.ChatViewModel;

public final class MediaCodecComparator implements Comparator {
    public final int mode;
    // Key selectors in mode 0, an OutputSorter in mode 1, a ChatViewModel otherwise
    public final Object keys;

    public MediaCodecComparator(Object keys, int mode) {
        this.mode = mode;
        this.keys = keys;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.mode) {
            case 0:
                {
                    Function1[] function1Arr = (Function1[]) this.keys;
                    int iCompareNullable = 0;
                    for (Function1 function1 : function1Arr) {
                        // Each selector is applied to both objects, and the first nonzero
                        // compareNullable result decides. If every selector ties, or the array is
                        // empty, the result is 0.
                        iCompareNullable = ReactUtils.compareNullable((Comparable) function1.invoke(a), (Comparable) function1.invoke(b));
                        if (iCompareNullable != 0) {
                            break;
                        }
                    }
                    return iCompareNullable;
                }
            case 1:
                {
                    UploadState first = (UploadState) a;
                    UploadState second = (UploadState) b;
                    ((OutputSorter) this.keys).getClass();
                    // MediaCodec outputs sort last, PreferredOutput first, all others in between
                    Class firstType = first.source.type;
                    int firstRank = firstType == MediaCodec.class ? 2 : firstType == PreferredOutput.class ? 0 : 1;
                    Class secondType = second.source.type;
                    int secondRank = 1;
                    if (secondType == MediaCodec.class) {
                        secondRank = 2;
                    } else if (secondType == PreferredOutput.class) {
                        secondRank = 0;
                    }
                    // For example, a PreferredOutput source against a MediaCodec source gives 0 -
                    // 2 = -2, so the first one sorts earlier.
                    return firstRank - secondRank;
                }
            default:
                {
                    ChatViewModel viewModel = (ChatViewModel) this.keys;
                    // The arguments are swapped so a higher rank sorts first: ranks 5 for a and 3
                    // for b give 3 - 5 = -2.
                    return viewModel.rank(b) - viewModel.rank(a);
                }
        }
    }
}
