/*
 * Binds three domain repository interfaces to their data-layer classes: OrderRepository to
 * OrderDataRepository, ProductRepository to ProductDataRepository and TicketRepository to
 * TicketDataRepository. Each provider returns its injected argument unchanged, and none has a
 * scope annotation, so Dagger invokes them per request. The module is constructed with a Context
 * that it keeps in a field.
 */
package com.dalvitro.dalvitro.internal.dl.modules;

import android.content.Context;

import com.dalvitro.data.repository.OrderDataRepository;
import com.dalvitro.data.repository.ProductDataRepository;
import com.dalvitro.data.repository.TicketDataRepository;
import com.garrivan.domain.repository.OrderRepository;
import com.garrivan.domain.repository.ProductRepository;
import com.garrivan.domain.repository.TicketRepository;

import dagger.Provides;

@dagger.Module
public class OrderModule {

    private final Context context;

    public OrderModule(Context context) {
        this.context = context;
    }

    /**
     * 订单数据仓库
     */
    @Provides
    OrderRepository provideOrderRepository(OrderDataRepository orderDataRepository) {
        return orderDataRepository;
    }

    /**
     * 产品数据仓库
     */
    @Provides
    ProductRepository provideProductRepository(ProductDataRepository productDataRepository) {
        return productDataRepository;
    }

    /**
     * 提供 工单
     */

    @Provides
    TicketRepository provideTicketRepository(TicketDataRepository ticketDataRepository) {
        return ticketDataRepository;
    }
}
