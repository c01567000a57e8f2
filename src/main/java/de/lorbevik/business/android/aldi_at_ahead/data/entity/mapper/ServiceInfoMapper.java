/*
 * Copies the paging fields of a Pagination response straight into a BasicInfo: current page, page
 * size, sort, total pages and total results.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.Pagination;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.BasicInfo;

import javax.inject.Inject;

public class ServiceInfoMapper extends AbstractMapper<Pagination, BasicInfo> {
    
    @NonNull
    @Override
    public BasicInfo mapItem(@NonNull Pagination pagination) {
        // Values are passed in constructor order with no defaults or null handling.
        return new BasicInfo(pagination.getCurrentPage(),
                pagination.getPageSize(),
                pagination.getSort(),
                pagination.getTotalPages(),
                pagination.getTotalResults());
    }
    
    @Inject
    public ServiceInfoMapper() {
    }
}
