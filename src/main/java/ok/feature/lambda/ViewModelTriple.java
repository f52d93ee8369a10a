package ok.feature.lambda;

/**
 * TalkListViewModel fills all three slots with itself.
 */
public final class ViewModelTriple {
    public final TalkListViewModel first;
    public final TalkListViewModel second;
    public final TalkListViewModel third;

    public ViewModelTriple(TalkListViewModel first, TalkListViewModel second, TalkListViewModel third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
