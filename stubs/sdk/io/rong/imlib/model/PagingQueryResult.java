// Stands in for the RongCloud IM SDK's PagingQueryResult: one page of a paged query.
package io.rong.imlib.model;

import java.util.List;

public class PagingQueryResult<T> {
    private final List<T> data;

    public PagingQueryResult(List<T> data) {
        this.data = data;
    }

    public List<T> getData() { return data; }
}
