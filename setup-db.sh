#!/bin/bash
# Creates the PostgreSQL user and database daweb3 and loads the schema; with --sample also the sample data.
# Run it as root or as the postgres user.
set -e
cd "$(dirname "$0")"
as_postgres() { if [ "$(id -un)" = postgres ]; then psql -v ON_ERROR_STOP=1 -q "$@"; else su postgres -c "psql -v ON_ERROR_STOP=1 -q $(printf '%q ' "$@")"; fi; }
as_daweb3() { PGPASSWORD=daweb3 psql -v ON_ERROR_STOP=1 -q -h localhost -U daweb3 daweb3 "$@"; }
as_postgres -tc "select 1 from pg_roles where rolname = 'daweb3'" | grep -q 1 || as_postgres -c "create role daweb3 login password 'daweb3'"
as_postgres -tc "select 1 from pg_database where datname = 'daweb3'" | grep -q 1 || as_postgres -c "create database daweb3 owner daweb3"
as_daweb3 -f src/main/sql/schema.sql
if [ "$1" = --sample ]; then as_daweb3 -f src/main/sql/sample-data.sql; fi
