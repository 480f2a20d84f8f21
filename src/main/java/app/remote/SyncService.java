package app.remote;

import eg.c_2;

import java.util.List;

@SuppressWarnings("UnusedDeclaration")
public interface SyncService {

  void sync();

  c_2<Boolean> syncItems(List<Integer> itemIds);
}
