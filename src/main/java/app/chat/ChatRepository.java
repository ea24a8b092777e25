/*
 * Keeps a per-account JSON document of model providers in the app's files directory and turns it
 * into chat model options and per-model provider configs. setConfigHash must first store a valid
 * 64-digit hex hash; until then configFile returns null, loadDocument returns an empty document
 * and saveDocument throws. loadDocument and saveDocument share the instance lock, work on the file
 * named by the current hash, and use the Companion codec to convert between JSON and
 * DeviceModelProviderDoc. collectModels and buildProviderConfig walk enabled providers and their
 * models in document order, matching them by the id that qualifyModelId builds.
 */
package app.chat;

import android.app.Application;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import kotlinx.serialization.json.JsonNull;

public final class ChatRepository {
   public final File filesDir;
   /**
    * One shared codec instance; its static helpers are called with it, or after a getClass() call
    * on it.
    */
   public static final ProviderConfigCodec Companion = new ProviderConfigCodec();
   /**
    * Written only under the lock in setConfigHash but read without the lock in configFile, so
    * volatile makes a new hash visible to other threads; null means there is no account file.
    */
   public volatile String configHash;

   public ChatRepository(Application context) {
      i3.j_2.e(context, "context");
      File dir = context.getFilesDir();
      i3.j_2.d(dir, "getFilesDir(...)");
      this.filesDir = dir;
   }

   /**
    * Lists each model of each enabled provider whose qualified id passes isValidModelId;
    * needsCredentials is evaluated once per provider and copied into each of its options. Disabled
    * providers and invalid ids add nothing, so an empty document gives an empty list.
    */
   public static ArrayList collectModels(DeviceModelProviderDoc doc) {
      i3.j_2.e(doc, "doc");
      ArrayList list = new ArrayList<>();

      for (DeviceModelProvider provider : (List<DeviceModelProvider>)doc.providers) {
         if (provider.enabled) {
            boolean needsCredentials = ProviderSupport.needsCredentials(provider);

            for (DeviceConfiguredModel model : (List<DeviceConfiguredModel>)provider.models) {
               ProviderConfigCodec configs = Companion;
               String upstreamModel = model.upstreamModel;
               configs.getClass();
               String modelId = ProviderConfigCodec.qualifyModelId(provider.id, upstreamModel);
               if (ProviderSupport.isValidModelId(modelId)) {
                  String label = model.displayName;
                  // When q3.o_2.E0 holds for the display name, the upstream model name is used
                  // instead, so a model chat-small under provider Local gets the title "chat-small
                  // (Local)".
                  if (q3.o_2.E0(label)) {
                     label = model.upstreamModel;
                  }

                  String title = b.m_2.o(new StringBuilder().append((Object)label).append(" ("), provider.name, ")");
                  // The option is marked default when doc.defaultModelId equals this qualified id;
                  // contextLimit is boxed as a Long and the last flag is always true.
                  list.add(new ChatModelOption(modelId, title, needsCredentials, Long.valueOf(model.contextLimit), i3.j_2.a(doc.defaultModelId, modelId), true));
               }
            }
         }
      }

      return list;
   }

   /**
    * Reloads the document on every call and returns null when modelId fails isValidModelId or when
    * no enabled provider that needs credentials has a matching model. The first match in document
    * order is returned, so a duplicate id in a later provider is never used. Providers that need
    * no credentials are skipped here, although collectModels lists them.
    */
   public static kotlinx.serialization.json.JsonObject buildProviderConfig(ChatRepository repository, String modelId) {
      DeviceModelProviderDoc doc = repository.loadDocument();
      repository.getClass();
      boolean valid = ProviderSupport.isValidModelId(modelId);
      kotlinx.serialization.json.JsonObject missing = null;
      if (valid) {
         for (DeviceModelProvider provider : (List<DeviceModelProvider>)doc.providers) {
            if (provider.enabled && ProviderSupport.needsCredentials(provider)) {
               for (DeviceConfiguredModel model : (List<DeviceConfiguredModel>)provider.models) {
                  ProviderConfigCodec configs = Companion;
                  String upstream = model.upstreamModel;
                  configs.getClass();
                  String providerId = provider.id;
                  String qualifiedId = ProviderConfigCodec.qualifyModelId(providerId, upstream);
                  boolean matches = i3.j_2.a(qualifiedId, modelId);
                  String upstreamModel = model.upstreamModel;
                  // accept both the qualified id and the raw "provider:model" form
                  if (!matches && !i3.j_2.a(providerId + ":" + upstreamModel, modelId)) {
                     continue;
                  }

                  kotlin.Pair protocolPair = new kotlin.Pair("protocol", AuthJsonKt.jsonString(provider.protocol));
                  kotlin.Pair baseUrlPair = new kotlin.Pair("base_url", AuthJsonKt.jsonString(provider.baseUrl));
                  kotlin.Pair apiKeyPair = new kotlin.Pair("api_key", AuthJsonKt.jsonString(provider.apiKey));
                  kotlin.Pair upstreamPair = new kotlin.Pair("upstream_model", AuthJsonKt.jsonString(upstreamModel));
                  kotlin.Pair modelIdPair = new kotlin.Pair("model_id", AuthJsonKt.jsonString(qualifiedId));
                  String displayName = model.displayName;
                  // display_name falls back to the upstream model name in the same way as the
                  // option title, but it is built by G3.h_2.c rather than jsonString.
                  kotlin.Pair displayNamePair = new kotlin.Pair("display_name", G3.h_2.c(!q3.o_2.E0(displayName) ? displayName : upstreamModel));
                  Map headers = provider.customHeaders;
                  // LinkedHashMap keeps the custom headers in the iteration order of the
                  // provider's map.
                  Map headerJson = new LinkedHashMap<>(V2.A_2.T(headers.size()));
                  for (Map.Entry entry : (Set<Map.Entry>)headers.entrySet()) {
                     headerJson.put(entry.getKey(), AuthJsonKt.jsonString((String)entry.getValue()));
                  }

                  kotlin.Pair headersPair = new kotlin.Pair("custom_headers", new kotlinx.serialization.json.JsonObject(headerJson));
                  kotlin.Pair contextLimitPair = new kotlin.Pair("context_limit", AuthJsonKt.jsonLong(model.contextLimit));
                  Long maxOutputTokens = model.maxOutputTokens;
                  kotlinx.serialization.json.JsonPrimitive maxOutputJson;
                  // A null maxOutputTokens, or a null from G3.h_2.b, becomes JsonNull, so the
                  // max_output_tokens key is always present.
                  if (maxOutputTokens == null || (maxOutputJson = G3.h_2.b(maxOutputTokens)) == null) {
                     maxOutputJson = JsonNull.INSTANCE;
                  }

                  // The slots are filled in this order: protocol, base_url, api_key,
                  // upstream_model, model_id, display_name, custom_headers, context_limit,
                  // max_output_tokens, capabilities.
                  kotlin.Pair[] pairs = new kotlin.Pair[10];
                  pairs[0] = protocolPair;
                  pairs[1] = baseUrlPair;
                  pairs[2] = apiKeyPair;
                  pairs[3] = upstreamPair;
                  pairs[4] = modelIdPair;
                  pairs[5] = displayNamePair;
                  kotlin.Pair maxOutputPair = new kotlin.Pair("max_output_tokens", maxOutputJson);
                  kotlin.Pair[] capabilityPairs = new kotlin.Pair[3];
                  DeviceModelCapabilities capabilities = model.capabilities;
                  capabilityPairs[0] = new kotlin.Pair("vision", AuthJsonKt.jsonBoolean(capabilities.vision));
                  capabilityPairs[1] = new kotlin.Pair("tools", AuthJsonKt.jsonBoolean(capabilities.tools));
                  capabilityPairs[2] = new kotlin.Pair("reasoning", AuthJsonKt.jsonBoolean(capabilities.reasoning));
                  // capabilities is a nested object that holds the vision, tools and reasoning
                  // flags.
                  kotlin.Pair capabilitiesPair = new kotlin.Pair("capabilities", AuthJsonKt.jsonObjectOf(capabilityPairs));
                  pairs[6] = headersPair;
                  pairs[7] = contextLimitPair;
                  pairs[8] = maxOutputPair;
                  pairs[9] = capabilitiesPair;
                  return AuthJsonKt.jsonObjectOf(pairs);
               }
            }
         }

         return missing;
      }

      return missing;
   }

   /**
    * Accepts the hash only if, after q3.o_2.X0 and a Locale.ROOT lowercase, it is exactly 64
    * characters of 0-9 and a-f; anything else, null included, stores null. For example, 64
    * uppercase hex digits are stored lowercased, while 63 digits clear the hash and with it the
    * config file.
    */
   public final synchronized void setConfigHash(String hash) {
      String trimmed;
      String normalized;
      if (hash != null && (trimmed = q3.o_2.X0(hash).toString()) != null) {
         normalized = trimmed.toLowerCase(Locale.ROOT);
         i3.j_2.d(normalized, "toLowerCase(...)");
      } else {
         normalized = null;
      }

      if (normalized == null) {
         normalized = "";
      }

      // The pattern is anchored at both ends, so any extra character before or after the 64 digits
      // fails the match.
      Pattern pattern = Pattern.compile("^[0-9a-f]{64}$");
      i3.j_2.d(pattern, "compile(...)");
      this.configHash = pattern.matcher(normalized).matches() ? normalized : null;
   }

   /**
    * Returns a fresh empty document when there is no hash, no file, or a JSON root that is not an
    * object. It does the same when reading, parsing or decoding throws, so those errors do not
    * reach callers. Holding the lock keeps it from reading a file that saveDocument on this
    * instance is rewriting.
    */
   public final synchronized DeviceModelProviderDoc loadDocument() {
      File file = this.configFile();
      if (file == null) {
         return new DeviceModelProviderDoc();
      }

      if (!file.exists()) {
         return new DeviceModelProviderDoc();
      }

      Object parsed;
      try {
         // The whole file is read into one string with charset q3.a_2.a before parsing.
         kotlinx.serialization.json.JsonElement element = AuthJsonKt.json.parseToJsonElement(f3.d_2.o0(file, q3.a_2.a));
         kotlinx.serialization.json.JsonObject jsonObject;
         if (element instanceof kotlinx.serialization.json.JsonObject) {
            jsonObject = (kotlinx.serialization.json.JsonObject)element;
         } else {
            jsonObject = null;
         }

         if (jsonObject == null) {
            return new DeviceModelProviderDoc();
         }

         parsed = ProviderConfigCodec.fromJson(Companion, jsonObject);
      } catch (Throwable e) {
         // Failures are wrapped as a Result failure, so the single check below maps them to the
         // empty document.
         parsed = kotlin.ResultKt.createFailure(e);
      }

      DeviceModelProviderDoc fallback = new DeviceModelProviderDoc();
      return (DeviceModelProviderDoc)(parsed instanceof kotlin.Result.Failure ? fallback : parsed);
   }

   public final File configFile() {
      String hash = this.configHash;
      if (hash == null) {
         return null;
      }

      // Each hash gets its own file, model_providers_<hash>.json, directly under filesDir.
      return new File(this.filesDir, A.m_2.h("model_providers_", hash, ".json"));
   }

   /**
    * Sanitizes the document with the codec, writes its JSON, and returns the sanitized copy, so
    * callers hold what was stored. Without a hash it throws IllegalStateException with a prompt to
    * log in, before anything is written.
    */
   public final synchronized DeviceModelProviderDoc saveDocument(DeviceModelProviderDoc doc) {
      File file = this.configFile();
      if (file == null) {
         throw new IllegalStateException("请先登录账号");
      }

      ProviderConfigCodec configs = Companion;
      configs.getClass();
      DeviceModelProviderDoc sanitized = ProviderConfigCodec.sanitizeDocument(doc);
      byte[] bytes = ProviderConfigCodec.toJson(configs, sanitized).toString().getBytes(q3.a_2.a);
      i3.j_2.d(bytes, "getBytes(...)");
      File parentFile = file.getParentFile();
      if (parentFile != null) {
         parentFile.mkdirs();
      }

      // The temporary file sits beside the target, so renameTo stays within one directory; the
      // nanoTime suffix keeps the names of separate saves apart.
      File tempFile = new File(file.getParentFile(), file.getName() + ".tmp." + System.nanoTime());

      try {
         FileOutputStream stream = new FileOutputStream(tempFile);

         try {
            stream.write(bytes);
            // Syncing before the rename means the target is replaced only by content that has been
            // flushed to the device.
            stream.getFD().sync();
         } catch (Throwable e) {
            kotlin.io.CloseableKt.closeFinally(stream, e);
            throw e;
         }

         kotlin.io.CloseableKt.closeFinally(stream, null);
         // Permissions are first cleared for everyone and then granted to the owner only, leaving
         // the file readable and writable by this app's user alone.
         tempFile.setReadable(false, false);
         tempFile.setReadable(true, true);
         tempFile.setWritable(false, false);
         tempFile.setWritable(true, true);
         if (!tempFile.renameTo(file)) {
            // rename failed: write the target file directly
            FileOutputStream directStream = new FileOutputStream(file);

            try {
               directStream.write(bytes);
               directStream.getFD().sync();
            } catch (Throwable e) {
               kotlin.io.CloseableKt.closeFinally(directStream, e);
               throw e;
            }

            kotlin.io.CloseableKt.closeFinally(directStream, null);
            // The fallback gives the target the same owner-only permissions and then removes the
            // temporary copy.
            file.setReadable(false, false);
            file.setReadable(true, true);
            file.setWritable(false, false);
            file.setWritable(true, true);
            tempFile.delete();
         }
      } catch (Throwable e) {
         // Any failure, including one in the rename fallback, deletes the temporary file and
         // rethrows the original throwable unchanged.
         if (tempFile.exists()) {
            tempFile.delete();
         }

         throw sneakyThrow(e);
      }

      // After a successful rename the temporary name no longer exists; this removes any copy left
      // behind.
      if (tempFile.exists()) {
         tempFile.delete();
      }

      return sanitized;
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
