/*
 * Sends both paging callbacks of a channel video list to YoutubeViewModel's static work starters
 * with isChannel true: the one-argument override asks for more videos of typeId, the no-argument
 * one for a refresh.
 */
package feed.reader.app.viewmodel;

import b.v.q;

import app.feed.model.VideoItem;

public class ChannelBoundaryCallback extends q.a_2<VideoItem> {

    public final String uniqueId;
    public final int typeId;
    public final YoutubeViewModel owner;

    public ChannelBoundaryCallback(YoutubeViewModel owner, int typeId, String uniqueId) {
        this.owner = owner;
        this.typeId = typeId;
        this.uniqueId = uniqueId;
    }

    @Override
    public void a(VideoItem itemAtEnd) {
        YoutubeViewModel.loadMoreTypeVideos(owner, typeId, uniqueId, true);
    }

    @Override
    public void a() {
        YoutubeViewModel.refreshTypeVideos(owner, typeId, uniqueId, true);
    }
}
