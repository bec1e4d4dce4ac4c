/*
 * Supplies OrderRepository to Dagger by asking orderDataRepositoryProvider for an
 * OrderDataRepository and passing it through OrderModule.provideOrderRepository. get() repeats
 * both steps on every call and turns a null result into a NullPointerException with the shown
 * message.
 */
package com.dalvitro.dalvitro.internal.dl.modules;

import com.dalvitro.data.repository.OrderDataRepository;
import com.garrivan.domain.repository.OrderRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderModule_ProvideOrderRepositoryFactory implements Factory<OrderRepository> {
  private final OrderModule module;

  /**
   * Resolved lazily in get(), so building this factory does not create an OrderDataRepository.
   */
  private final Provider<OrderDataRepository> orderDataRepositoryProvider;

  public OrderModule_ProvideOrderRepositoryFactory(OrderModule module,
      Provider<OrderDataRepository> orderDataRepositoryProvider) {
    this.module = module;
    this.orderDataRepositoryProvider = orderDataRepositoryProvider;
  }

  @Override
  public OrderRepository get() {
    return Preconditions.checkNotNull(module.provideOrderRepository(orderDataRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderRepository> create(OrderModule module,
      Provider<OrderDataRepository> orderDataRepositoryProvider) {
    return new OrderModule_ProvideOrderRepositoryFactory(module, orderDataRepositoryProvider);
  }

  /**
   * Direct call into the module for a caller holding both objects; it skips the null check done in
   * get().
   */
  public static OrderRepository proxyProvideOrderRepository(OrderModule instance,
      OrderDataRepository orderDataRepository) {
    return instance.provideOrderRepository(orderDataRepository);
  }
}
